/*
 * Keeps only the resultStatus field of an Alipay result string and ignores the memo and result
 * parts.
 */
package com.mideto.weishangmother.bean;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}".
 */
public class AlipayResult {
    private String resultStatus;

    public AlipayResult(String rawResult) {
        // For "resultStatus={9000};memo={}", the first part matches and valueOf turns "{9000}"
        // into "9000". With no such part, resultStatus stays null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part.substring("resultStatus=".length()));
            }
        }
    }

    private static String valueOf(String content) {
        // Strips the braces only when both ends are present, so "abc" and "{abc" come back
        // unchanged.
        if (content.startsWith("{") && content.endsWith("}")) {
            return content.substring(1, content.length() - 1);
        }
        return content;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
