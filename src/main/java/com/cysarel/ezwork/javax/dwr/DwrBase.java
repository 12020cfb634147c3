package com.cysarel.ezwork.javax.dwr;

/**
 * Dwr的数据操作的基类
 * 
 * @version 1.0
 */
public class DwrBase {

}
