/*
 * Builds signatures by joining values with "&", hashing the text's bytes with SHA-1 and returning
 * the digest as standard Base64. The four-argument getSign and encryptToString let exceptions
 * propagate, while the list and single-string getSign variants catch them and return an empty
 * string.
 */
package com.lanrerio.base.utils;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

public class SignTool {

    private static  String TAG = "SignTool";

    /**
     * @param  appId  appId
     * @param apiKey
     * @param timesSpan timesSpan = int(round(time.time())) #获取时间戳
     * @return signStr
     * @throws Exception
     */
    public static String getSign(String appId,String apiKey,String password,int timesSpan) throws Exception {
        StringBuilder sParaTemp = new StringBuilder();
        // Fields are joined in fixed order, so appId "a", apiKey "b", password "c" and timesSpan
        // 100 hash the text "a&b&c&100".
        sParaTemp.append(appId).append("&");
        sParaTemp.append(apiKey).append("&");
        sParaTemp.append(password).append("&");
        sParaTemp.append( timesSpan);
        return encryptToString(sParaTemp.toString());
    }

    public static String getSign(List<String> stringArray){
        String signStr="";
        StringBuilder sParaTemp = new StringBuilder();
        for (int i = 0; i < stringArray.size(); i++) {
            sParaTemp.append(stringArray.get(i));
            // The separator is skipped after the last element, so ["a","b"] becomes "a&b"; an
            // empty list hashes the empty string.
            if (i == stringArray.size()-1){
                break;
            }
            sParaTemp.append("&");
        }
        try {
            signStr = getSign(sParaTemp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signStr;
    }

    public static String getSign(String sPara) {
        String signStr = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] out =  digest.digest(sPara.getBytes());
            signStr = Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
        }
        return signStr;
    }
    public static String encryptToString(String data) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] digest=sha1.digest(data.getBytes());
        return Base64.getEncoder().encodeToString(digest);
    }
}
