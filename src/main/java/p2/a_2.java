package p2;

import o2.h_2;

import u2.e_2;

/**
 * Result of detecting an Aztec code in an image.
 */
public final class a_2 extends  e_2 {

  /**
   * Set from the constructor's compact, dataBlocks and layers arguments, in that order.
   */
  public final boolean d;
  public final int e;
  public final int f;

  public a_2(u2.b_2 img,
             h_2[] resultPoints,
             boolean compact,
             int dataBlocks,
             int layers) {
    super(img, resultPoints);
    this.d = compact;
    this.e = dataBlocks;
    this.f = layers;
  }

}
