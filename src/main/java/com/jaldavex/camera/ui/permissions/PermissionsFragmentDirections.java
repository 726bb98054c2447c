/*
 * Builds the navigation requests that leave the permissions screen: one without arguments, and two
 * that carry upload data and a capture-back flag, one of which also carries a photo path. Each
 * static factory returns a fresh builder. Its chained setters fill a private map and return the
 * builder. When the navigation component calls getArguments, the map is turned into a Bundle, with
 * a default written for every key never set, and getActionId names the fixed destination action.
 * Equality and hashing look at which keys were set as well as at their values.
 */
package com.jaldavex.camera.ui.permissions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.camera.R;
import com.jaldavex.camera.domain.DocumentUploadData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serves only as a namespace for the static factories below.
 */
public abstract class PermissionsFragmentDirections {

    /**
     * Returns an action with no arguments, so the destination receives none of the keys that the
     * builders below supply.
     */
    public static NavDirections openGenericAction() {
        return new ActionOnlyNavDirections(R.id.open_generic_action);
    }

    /**
     * Each call returns a new, empty builder; until setters are chained, every key falls back to
     * its default, and only inside getArguments.
     */
    public static PermissionsToPreviewPictureDirections toPreviewPictureFragment() {
        return new PermissionsToPreviewPictureDirections();
    }

    public static PermissionsToTakePictureDirections toTakePictureFragment() {
        return new PermissionsToTakePictureDirections();
    }

    /**
     * Collects the arguments for the move to the preview-picture destination; the constructor is
     * private, so instances come from toPreviewPictureFragment.
     */
    public static class PermissionsToPreviewPictureDirections implements NavDirections {

        private PermissionsToPreviewPictureDirections() {

        }

        /**
         * Unboxes the raw map entry directly, so it reads whatever setCaptureBack stored; the
         * false default exists only in getArguments, not here.
         */
        public boolean getCaptureBack() {
            return (boolean) this.arguments.get("captureBack");
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so setter calls made after an earlier call show
            // up the next time arguments are requested.
            Bundle __result = new Bundle();
            // A set photoPath is copied; otherwise a fixed default string is written, so the
            // resulting Bundle holds this key in both branches.
            if (this.arguments.containsKey("photoPath")) {
                String photoPath = (String) this.arguments.get("photoPath");
                __result.putString("photoPath", photoPath);
            } else {

                __result.putString("photoPath", "\"\"");
            }
            // A stored value, even null, takes this branch; only a key that was never set reaches
            // the else branch below.
            if (this.arguments.containsKey("documentUploadData")) {
                DocumentUploadData documentUploadData = (DocumentUploadData) this.arguments.get("documentUploadData");
                // The type test runs on the class, not the value, so every non-null value takes
                // the same branch; a null value goes to putParcelable either way, since casting
                // null succeeds.
                if (Parcelable.class.isAssignableFrom(DocumentUploadData.class) || documentUploadData == null) {
                    __result.putParcelable("documentUploadData", Parcelable.class.cast(documentUploadData));
                } else if (Serializable.class.isAssignableFrom(DocumentUploadData.class)) {
                    __result.putSerializable("documentUploadData", Serializable.class.cast(documentUploadData));
                } else {
                    // This throws when getArguments runs, not in the setter, so a builder can hold
                    // such a value until it is used for navigation.
                    throw new UnsupportedOperationException(DocumentUploadData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {

                // An unset key is still written, as a null entry, so the destination finds the key
                // present with no value.
                __result.putSerializable("documentUploadData", null);
            }
            if (this.arguments.containsKey("captureBack")) {
                boolean captureBack = (boolean) this.arguments.get("captureBack");
                __result.putBoolean("captureBack", captureBack);
            } else {

                // An unset captureBack becomes false in the Bundle.
                __result.putBoolean("captureBack", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_PermissionsFragment_to_PreviewPictureFragment;
        }

        /**
         * Two builders match only if the same keys were set and their values agree, with the
         * action id checked last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PermissionsToPreviewPictureDirections that = (PermissionsToPreviewPictureDirections) object;
            if (arguments.containsKey("photoPath") != that.arguments.containsKey("photoPath")) {
                return false;
            }
            if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
                return false;
            }
            // Presence is checked before the value, so a builder given setDocumentUploadData(null)
            // and one never given that key both return null from the getter but are still unequal
            // here.
            if (arguments.containsKey("documentUploadData") != that.arguments.containsKey("documentUploadData")) {
                return false;
            }
            if (getDocumentUploadData() != null ? !getDocumentUploadData().equals(that.getDocumentUploadData()) : that.getDocumentUploadData() != null) {
                return false;
            }
            if (arguments.containsKey("captureBack") != that.arguments.containsKey("captureBack")) {
                return false;
            }
            if (getCaptureBack() != that.getCaptureBack()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each value into a running total, multiplying by 31 at each step in a fixed
            // order, with null counting as 0 and captureBack as 1 or 0. For example, with no photo
            // path, no upload data and captureBack true, the steps give 31, 961, 29792 and then
            // 923552 plus the action id. Key presence is not hashed, so only builders that equals
            // already tells apart can collide because of it.
            int result = 1;
            result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
            result = 31 * result + (getDocumentUploadData() != null ? getDocumentUploadData().hashCode() : 0);
            result = 31 * result + (getCaptureBack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so an unset photo path shows as null here even though
            // getArguments would send the default string.
            return "ActionPermissionsFragmentToPreviewPictureFragment(actionId=" + getActionId() + "){"
                + "photoPath=" + getPhotoPath()
                + ", documentUploadData=" + getDocumentUploadData()
                + ", captureBack=" + getCaptureBack()
                + "}";
        }

        /**
         * Returns null when setPhotoPath was never called; the default string appears only in the
         * Bundle.
         */
        public String getPhotoPath() {
            return (String) this.arguments.get("photoPath");
        }

        public DocumentUploadData getDocumentUploadData() {
            return (DocumentUploadData) this.arguments.get("documentUploadData");
        }

        /**
         * Null is refused up front, so any stored photoPath is a non-null string and getArguments
         * can copy it without a check.
         */
        public PermissionsToPreviewPictureDirections setPhotoPath(String photoPath) {
            if (photoPath == null) {
                throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("photoPath", photoPath);
            return this;
        }

        /**
         * Accepts null and marks the key as set, which equals then distinguishes from never
         * calling this method.
         */
        public PermissionsToPreviewPictureDirections setDocumentUploadData(DocumentUploadData documentUploadData) {
            this.arguments.put("documentUploadData", documentUploadData);
            return this;
        }

        /**
         * Autoboxes the flag into the map; from then on the key counts as set, even when the flag
         * is false.
         */
        public PermissionsToPreviewPictureDirections setCaptureBack(boolean captureBack) {
            this.arguments.put("captureBack", captureBack);
            return this;
        }

        /**
         * A raw map keyed by argument name; whether a key is present, and not only its value,
         * drives the defaults in getArguments and the presence checks in equals. Each builder owns
         * its own map and the setters change it in place, so anyone holding the same builder sees
         * every change.
         */
        private final HashMap arguments = new HashMap();

    }

    /**
     * Follows the same pattern for the take-picture destination but has no photoPath, so its
     * Bundle carries only the upload data and the capture-back flag.
     */
    public static class PermissionsToTakePictureDirections implements NavDirections {

        private PermissionsToTakePictureDirections() {

        }

        public boolean getCaptureBack() {
            return (boolean) this.arguments.get("captureBack");
        }

        @Override
        public Bundle getArguments() {
            // Uses the same defaults as the preview builder: an unset upload-data key becomes a
            // null entry and an unset flag becomes false.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("documentUploadData")) {
                DocumentUploadData documentUploadData = (DocumentUploadData) this.arguments.get("documentUploadData");
                if (Parcelable.class.isAssignableFrom(DocumentUploadData.class) || documentUploadData == null) {
                    __result.putParcelable("documentUploadData", Parcelable.class.cast(documentUploadData));
                } else if (Serializable.class.isAssignableFrom(DocumentUploadData.class)) {
                    __result.putSerializable("documentUploadData", Serializable.class.cast(documentUploadData));
                } else {
                    throw new UnsupportedOperationException(DocumentUploadData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {

                __result.putSerializable("documentUploadData", null);
            }
            if (this.arguments.containsKey("captureBack")) {
                boolean captureBack = (boolean) this.arguments.get("captureBack");
                __result.putBoolean("captureBack", captureBack);
            } else {

                __result.putBoolean("captureBack", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_PermissionsFragment_to_TakePictureFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PermissionsToTakePictureDirections that = (PermissionsToTakePictureDirections) object;
            // Uses the same presence-then-value order as the preview builder, over two keys
            // instead of three.
            if (arguments.containsKey("documentUploadData") != that.arguments.containsKey("documentUploadData")) {
                return false;
            }
            if (getDocumentUploadData() != null ? !getDocumentUploadData().equals(that.getDocumentUploadData()) : that.getDocumentUploadData() != null) {
                return false;
            }
            if (arguments.containsKey("captureBack") != that.arguments.containsKey("captureBack")) {
                return false;
            }
            if (getCaptureBack() != that.getCaptureBack()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash example: no upload data and captureBack false give 31, then 961, then 961 times
            // 31 plus the action id, which is 29791 plus the id.
            int result = 1;
            result = 31 * result + (getDocumentUploadData() != null ? getDocumentUploadData().hashCode() : 0);
            result = 31 * result + (getCaptureBack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPermissionsFragmentToTakePictureFragment(actionId=" + getActionId() + "){"
                + "documentUploadData=" + getDocumentUploadData()
                + ", captureBack=" + getCaptureBack()
                + "}";
        }

        public DocumentUploadData getDocumentUploadData() {
            return (DocumentUploadData) this.arguments.get("documentUploadData");
        }

        /**
         * As in the preview builder, null is stored as a set key.
         */
        public PermissionsToTakePictureDirections setDocumentUploadData(DocumentUploadData documentUploadData) {
            this.arguments.put("documentUploadData", documentUploadData);
            return this;
        }

        public PermissionsToTakePictureDirections setCaptureBack(boolean captureBack) {
            this.arguments.put("captureBack", captureBack);
            return this;
        }

        /**
         * A separate map for each builder, filled only by the two setters above.
         */
        private final HashMap arguments = new HashMap();

    }

}
