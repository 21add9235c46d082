/*
 * Holds object storage connection settings: an endpoint, a bucket name, a key id and secret, and a
 * security token. All are strings with getters only.
 */
package com.garriro.hcewallet.mvc.model;

public class AliyunOssBean {
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
