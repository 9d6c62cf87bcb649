/*
 * Builds every server URL this HTTP layer calls. The base, user and app hosts each come in a
 * production and a test form, and the flag is read on each call, so changing BaseApp's betaMode at
 * runtime redirects later requests without a restart. The endpoints are static methods, not
 * constants, so each call rebuilds the full URL from the host chosen at that moment. The
 * photo-frame endpoints, the update check and the account host from getImsaccount are fixed
 * strings, so betaMode does not affect them. The key strings and the channel id are plain
 * constants shared by both modes.
 */
package com.lanrerio.http.api;

import com.lanrerio.base.BaseApp;

/**
 * <p>类描述：服务器相关参数</p>
 */
public interface ApiConst {

    /**
     *基础API
     * 1. IMS服务器URL
     */
    String BASE_HOST = "https://iwsprinter.labelcloud.example:10542/";//正式
    String BASE_HOST_TEST = "https://iprintertest.labelcloud.example:10542/";//测试
    /**
     * Returns the test host when betaMode is true and the production host when it is false. The
     * template, font and AWS S3 endpoints are built on this host.
     */
    static String getBaseHost() {
        boolean isTest = BaseApp.getInstance().betaMode;
        if (!isTest){
            return BASE_HOST;
        }
        return BASE_HOST_TEST;
    }

    /**
     *用户API
     * 2. 用户中心
     */
    String USER_HOST = "https://iaccount.labelcloud.example:10548/";//正式
    String USER_HOST_TEST = "https://iaccounttest.labelcloud.example:10548/";//测试
    /**
     * Uses the same betaMode rule for the user-center host. Login, registration, verification
     * codes, feedback, device upload and print authorization are all built on it.
     */
    static String getUserHost() {
        boolean isTest = BaseApp.getInstance().betaMode;
        if (!isTest){
            return USER_HOST;
        }
        return USER_HOST_TEST;
    }

    /**
     * 3. 业务平台
     */
    String APP_HOST = "https://iapp.labelcloud.example:10545/edu/";//正式
    String APP_HOST_TEST = "https://iapptest.labelcloud.example:10545/edu/";//测试
    /**
     * Both app hosts already end in "edu/", so the paths added to them carry no leading slash;
     * BANNER gives the host followed by "edu/app/content/findBanner".
     */
    static String getAppHost() {
        boolean isTest = BaseApp.getInstance().betaMode;
        if (!isTest){
            return APP_HOST;
        }
        return APP_HOST_TEST;
    }

    /**
     * 4. 电子相框
     */
    String PHOTO_HOST = "https://imsphotoframe.labelcloud.example:10549/";//正式


    //==========IMS平台API==========


    /**
     *用户管理API
     */

    static String USER_LOGIN(){
        // Every host ends in "/", so each relative path is appended as is, with no slash of its
        // own.
        return getUserHost()+"account/authen/app/user/login";
    }             //用户登录
    static String USER_LOGOUT(){
        return getUserHost()+"account/authen/app/user/destroy";
    }            //用户退出登录
    static String USER_LOGIN_THIRDPARTY(){
        return getUserHost()+ "account/authen/app/user/loginByOpenId";
    }   //第三方授权登录
    static String REFRESH_TOKEN(){
        return getUserHost()+ "account/authen/app/user/refreshToken";
    }        //token
    static String GET_USER_INFO(){
        return getUserHost()+ "account/authen/app/user/getUserInfo";
    }        //获取用户信息

    static String GET_VERIFY_CODE(){
        return getUserHost()+ "account/authen/sms/send";
    }          //发送短信验证码
    static String USER_REGISTER(){
        return getUserHost()+ "account/authen/app/user/register";
    }            //手机号注册
    static String BIND_PHONE(){
        return getUserHost()+ "account/authen/app/user/bind";
    }                 //绑定手机号
    static String UPDATE_USER_HEAD(){
        return getUserHost()+ "account/authen/app/user/uploadHeadPhoto";
    }                 //更新图片
    static String UPDATE_USER_INFO(){
        return getUserHost()+ "account/authen/app/user/update";
    }             //更新用户信息
    static String REBIND_PHONE(){
        return getUserHost()+ "account/authen/app/user/rebind";
    }            //更换手机号
    static String RESET_PWD(){
        return getUserHost()+ "account/authen/app/user/resetPassword";
    }            //重置密码

    static String GET_EMAIL_VERIFY_CODE(){
        return getUserHost()+ "account/authen/email/send";
    }          //发送邮件验证码



    /**
     * 问题反馈
     */
    static String GET_PROBLEM(){
        return getUserHost()+ "account/authen/problem/types";
    }       //获取问题列表
    static String FEEDBACK(){
        return getUserHost() + "account/authen/problem/feedback";
    }          //提交反馈


    /**
     * 其他API
     */
    String STATISTIC_HOST = "https://imstatistic.labelcloud.example:10550/";//正式
    String PRIVACY_AGREEMENT = "https://iwsoauthh5.labelcloud.example/privacy-agreement-2024-0008-0008.html";//隐私协议
    String USER_AGREEMENT = "https://iwsoauthh5.labelcloud.example/user-agreement-2024-0008-0008.html";//正式

    /**
     * These values are not switched by betaMode, so the test and production servers get the same
     * strings.
     */
    String NETTYKEY = "YOUR_NETTY_KEY";
    String FORMALKEY = "YOUR_FORMAL_KEY";
    String KEY = "YOUR_FORMAL_KEY";
    String CHANNEL_ID = "2024-0008-0008";
    String EMAILKEY = "YOUR_EMAIL_KEY";
    String SMSKEY = "YOUR_SMS_KEY";
    String PERMISSIONKEY = "YOUR_PERMISSION_KEY";

    static String BANNER(){
        return getAppHost() +"app/content/findBanner";
    }               //Banner接口
    static String UPLOAD_VOICE(){
        return getAppHost() + "app/user/voiceFileUpload";
    }           //语音文件上传
    /**
     * The device upload is listed among the app-host endpoints, but it is built on the user host,
     * so it follows the user host's test or production choice.
     */
    static String UPLOAD_NEW_DEVICE(){
        return getUserHost() + "account/authen/device/upload";
    }     //上报设备

    static String CHECK_PRINT_AUTH(){
        return getUserHost()+"account/authen/device/authorization";
    }      //获取授权



    /**
     * 模板相关API
     */
    static String MATERIAL_THEME(){
        // Each template and material endpoint is built on getBaseHost, so it follows betaMode the
        // same way the user and app endpoints do.
        return getBaseHost()+"labelPrinter/material/tree";
    }   //素材库主题（素材主题列表）

    static String TEMPALTE_THEME(){
        return getBaseHost()+"labelPrinter/templateClassify/list";
    }  //模板主题列表

    static String TEMPALTE_DETAILS(){
        return getBaseHost()+"labelPrinter/templateInfo/list";
    }    //模板列表

    static String TEMPALTE_DETAIL(){
        return getBaseHost()+"labelPrinter/templateInfo/queryTemplateById";
    } //模板详情
    static String TEMPALTE_UPLOAD(){
        return getBaseHost()+"labelPrinter/templateInfo/save";
    }      //上传模版
    static String FONT_FAMILY(){
        return getBaseHost()+"labelPrinter/typefaceInfo/list";
    }          //字体库


    /**
     * 超大数据上传
     */
    static String GET_AWSS3(){
        return getBaseHost()+"awsS3/s3SecretKey";
    }           //获取AWSS3服务

    static String GET_ENV_AWSS3(){
        // The photo-frame URLs are added directly to PHOTO_HOST, which has no test form, so they
        // reach the same server in both modes.
        return  PHOTO_HOST+"digital/photo/frame/app/oss/credentials";
    }      //电子相框获取AWSS3

    static String GET_ENV_BINDS(){
        return  PHOTO_HOST+"digital/photo/frame/app/contacts/my";
    }            //电子相框获取绑定信息

    static String GET_ENV_BIND_INFO(){
        // This single-device lookup goes to the fixed account host from getImsaccount, not to
        // PHOTO_HOST or getUserHost.
        return  getImsaccount()+"account/authen/app/device/deviceInfoById";
    }       //电子相框获取单个绑定信息

    static String BIND_ENV(){
        return  PHOTO_HOST+"digital/photo/frame/app/contacts/add";
    }               //绑定电子相框

    //==============================/////////////////////////==================================
    //==========服务器地址==========
    static String UPDATE_CHECK(){
        // The full update-check URL is returned as a literal, so it is the same whatever betaMode
        // is set to.
        return "https://imsapp.labelcloud.example:10545/edu/app/version/get";
    }
    /**
     * Returns a fixed account host that ignores betaMode. GET_ENV_BIND_INFO, GET_BITDANCEINFO and
     * GET_COUNTRY are built on it.
     */
    static String getImsaccount() {
        return "https://imsaccount.labelcloud.example:10548/";
    }
    static String GET_BITDANCEINFO(){
        return getImsaccount()+"account/authen/app/user/various/agreement";
    }     //获取注册协议
    static String GET_COUNTRY(){
        return getImsaccount()+"account/authen/app/user/various/country";
    }          //获取国家和地区
}
