/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.yjk.util;

public class AnimationController {
}
