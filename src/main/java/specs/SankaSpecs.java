package specs;

/**
 * Resource ids of the challenge cards: the label drawable a selection card state shows, and the
 * spacing a reward card type uses.
 */
public final class SankaSpecs {
    public static final int defaultRewardCardSpacing = R.dimen.sanka_default_reward_card_spacing;
    public static final int editLabelRes = R.drawable.sanka_label_edit;
    public static final int highlightRewardCardSpacing = R.dimen.sanka_highlight_reward_card_spacing;
    public static final int lostLabelRes = R.drawable.sanka_label_lost;
    public static final int maxCaseLabelRes = R.drawable.sanka_label_max_case;
    public static final int timeLostLabelRes = R.drawable.sanka_label_time_lost;
    public static final int validatedLabelRes = R.drawable.sanka_label_validated;

    private SankaSpecs() {
    }
}
