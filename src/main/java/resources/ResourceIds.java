package resources;

public abstract class ResourceIds {
   /**
    * A compile-time constant, so readers inline it; changing it needs those classes recompiled.
    */
   public static final int resourceId = 2131886106;
}
