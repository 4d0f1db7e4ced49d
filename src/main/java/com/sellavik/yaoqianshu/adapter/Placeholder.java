/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sellavik.yaoqianshu.adapter;

class Placeholder{
    
}
