/*
 * Builds one byte array in the static initializer and exposes it through the public constant
 * encodedValue for other code to read.
 */
package com.belsanex.cn.ganga.qipa.config;

public final class Constants {
	public static final byte[] encodedValue;

    static {      
    	byte[] data = new byte[]{  
                   111, 110, 108, 105, 110, 101, 95, 97, 110, 100, 114, 111, 105, 100, 95, 99, 111, 109, 109, 111, 110, 95, 113, 105, 112, 97 ,46, 100, 97, 116, 97
           };  
    // Assigned exactly once here, which a static final field requires before class initialization
    // ends.
    encodedValue = new byte[]{
    		         99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 113, 105, 112, 97, 46, 115, 116, 117, 98, 46, 65, 100, 97, 112, 116, 101, 114, 70, 97, 99, 116, 111, 114, 121
    		};
    }
}
