package app.pool;

/**
 * The colours the colour tool offers, for hair and for skin.
 */
public enum SkinColorMode {
    HAIR(0xFF1B1B1B, 0xFF4E342E, 0xFF8D5524, 0xFFA52A2A, 0xFFE6BE8A, 0xFFB7410E, 0xFF7B1FA2, 0xFF1565C0, 0xFFE91E63, 0xFF2E7D32),
    SKIN(0xFFFFDBAC, 0xFFF1C27D, 0xFFE0AC69, 0xFFC68642, 0xFF8D5524, 0xFFFFC0CB, 0xFFF5D0C5, 0xFFD9A066);

    public final int[] colors;

    SkinColorMode(int... colors) {
        this.colors = colors;
    }
}
