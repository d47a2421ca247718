/*
 * Plain response holder: message, success kept as text, and data string.
 */
package com.sollano.main.mvvm.model;

public class IpModel {
    public String msg;
    public String success;
    public String data;
}
