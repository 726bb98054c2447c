package resources;

public abstract class ResourceIds {
   /**
    * A compile-time constant, so readers inline it; changing it needs those classes recompiled.
    */
   public static final int resourceId = 2131886106;

   /**
    * The freebet icon beside a freebet amount.
    */
   public static final int ic_freebet = R.drawable.freebet_icon;
}
