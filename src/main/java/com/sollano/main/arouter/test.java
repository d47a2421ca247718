/*
 * Declares an empty class with no fields or methods.
 */
package com.sollano.main.arouter;

public class test {
}
