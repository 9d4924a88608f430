/*
 * One-element arrays, so glGetIntegerv can write each GL limit into index 0.
 */
package cz.syvarex.space.hustle;

class GlLimits {
   public int[] maxTextureSize = new int[1];
   public int[] maxTextureUnits = new int[1];
}
