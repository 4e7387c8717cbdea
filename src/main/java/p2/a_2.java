package p2;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;

/**
 * Result of detecting an Aztec code in an image.
 */
public final class a_2 extends  DetectorResult {

  /**
   * Set from the constructor's compact, dataBlocks and layers arguments, in that order.
   */
  public final boolean d;
  public final int e;
  public final int f;

  public a_2(com.google.zxing.common.BitMatrix img,
             ResultPoint[] resultPoints,
             boolean compact,
             int dataBlocks,
             int layers) {
    super(img, resultPoints);
    this.d = compact;
    this.e = dataBlocks;
    this.f = layers;
  }

}
