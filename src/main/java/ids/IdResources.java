package ids;

/**
 * View tag ids of the competition screen.
 */
public final class IdResources {
    public static final int layoutBehaviorTag = R.id.layout_behavior_tag;
}
