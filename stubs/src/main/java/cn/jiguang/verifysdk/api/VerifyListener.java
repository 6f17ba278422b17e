// Stand-in for JVerification's VerifyListener: told the result code, the token or message, and the operator.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
