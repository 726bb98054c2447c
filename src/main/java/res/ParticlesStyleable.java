/*
 * Names the AnimatedParticlesView attribute array and the index of each attribute in it. The
 * indexes are read from the TypedArray that obtainStyledAttributes returns for that array.
 */
package res;

/**
 * Attribute set (and its indexes) of the animated particles view.
 */
public final class ParticlesStyleable {
    public static final int[] animatedParticlesView = R.styleable.AnimatedParticlesView;
    public static final int lottieRawRes = R.styleable.AnimatedParticlesView_lottieRawRes;
    public static final int particleWidth = R.styleable.AnimatedParticlesView_particleWidth;
    public static final int particleHeight = R.styleable.AnimatedParticlesView_particleHeight;
    /**
     * This is an attribute index, not the dimension id DimensionIds.maxControlPointDistance of the
     * same name.
     */
    public static final int maxControlPointDistance = R.styleable.AnimatedParticlesView_maxControlPointDistance;

    private ParticlesStyleable() {
    }
}
