/*
 * Eight directions between two positions, plus IDENTICAL when they coincide.
 */
package de.dalroTra.core.layout.util;

public enum Direction {

  /**
   * 3 x 3 Values
   */
  LEFT, TOP, RIGHT, BOTTOM, // cardinal
  TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT,

  IDENTICAL;
}
