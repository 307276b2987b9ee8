// Stand-in for the WeChat SDK answer: errCode 0 done, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
