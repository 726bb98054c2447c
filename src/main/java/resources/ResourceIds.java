package resources;

public abstract class ResourceIds {
   /**
    * A compile-time constant, so readers inline it; changing it needs those classes recompiled.
    */
   public static final int resourceId = 2131886106;
   // The identity documents' icons (the identity screen draws them beside each type's name). GUESS: one identity drawable for all four.
   public static final int passportLabel = R.drawable.document_identity;
   public static final int residentCardLabel = R.drawable.document_identity;
   public static final int drivingLicenceLabel = R.drawable.document_identity;
   public static final int identityCardLabel = R.drawable.document_identity;
   public static final int competitionsTitle = R.string.competitions_title;
   public static final int countriesTitle = R.string.countries_title;

   /**
    * The freebet icon beside a freebet amount.
    */
   public static final int ic_freebet = R.drawable.freebet_icon;

   /**
    * The hint icon of a market subtitle column, opening the market's tooltip.
    */
   public static final int hintIcon = R.drawable.hint_icon;

   /**
    * The boosted-odds icon beside a match's BoostedOdds title.
    */
   public static final int icon = R.drawable.ic_boosted_odds;

   /**
    * The icon beside a referral bonus condition.
    */
   public static final int conditionIcon = R.drawable.ic_first_condition;

   /**
    * The preview placeholder of a mission card's reward image.
    */
   public static final int rewardPlaceholder = R.drawable.reward_placeholder;

   /**
    * The icon of the My Team page header.
    */
   public static final int myTeamIcon = R.drawable.ic_my_team;
}
