package androidx.cardview;

public final class R {
  public static final class attr {}

  public static final class color {}

  public static final class dimen {}

  public static final class style {}

  public static final class styleable {
    public static final int[] a = {
      0x0101013f, 0x01010140, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6
    };
  }
}
