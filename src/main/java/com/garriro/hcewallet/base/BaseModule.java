package com.garriro.hcewallet.base;

/**
 * Envelope of every backend response: statusCode 0 means success, content is the payload,
 * errorMessage the server's text otherwise, total the row count of paged lists.
 * Parsed by Gson (Retrofit) and by fastjson (socket messages), hence the setters.
 */
public class BaseModule<T> {

    private int statusCode;
    private T content;
    private String errorMessage;
    private int total;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
