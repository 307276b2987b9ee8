// Stand-in for the Umeng social entity handed to share and sign-out listeners with their result.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
