/*
 * Builds the single navigation request from the take-picture screen to the preview screen,
 * carrying a photo path, an upload-data object and a capture-back flag. The static factory hands
 * out an empty builder, chained setters fill its private map, and getArguments turns that map into
 * a Bundle when navigation runs. That Bundle gets a default for each unset key. Unlike the
 * permissions builders, equals, hashCode and toString test for the captureBack key before reading
 * it, so there an unset flag counts as false.
 */
package com.jaldavex.camera.ui.takepicture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.jaldavex.camera.R;
import com.jaldavex.camera.domain.DocumentUploadData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serves only as a namespace for the one static factory.
 */
public abstract class TakePictureFragmentDirections {

    /**
     * Each call returns a separate builder with its own empty map.
     */
    public static TakePictureToPreviewPictureDirections toPreviewPictureAction() {
        return new TakePictureToPreviewPictureDirections();
    }

    public static class TakePictureToPreviewPictureDirections implements NavDirections {

        private TakePictureToPreviewPictureDirections() {

        }

        /**
         * Reads the stored flag directly; the methods below that need a value for an unset flag
         * test containsKey first.
         */
        public boolean getCaptureBack() {
            return (boolean) this.arguments.get("captureBack");
        }

        @Override
        public Bundle getArguments() {
            // The defaults match the permissions-to-preview builder: a fixed default string for
            // photoPath, a null entry for upload data and false for captureBack.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("photoPath")) {
                String photoPath = (String) this.arguments.get("photoPath");
                __result.putString("photoPath", photoPath);
            } else {

                __result.putString("photoPath", "\"\"");
            }
            if (this.arguments.containsKey("documentUploadData")) {
                DocumentUploadData documentUploadData = (DocumentUploadData) this.arguments.get("documentUploadData");
                // The put method is chosen by the declared class, and null always goes to
                // putParcelable; a class that is neither Parcelable nor Serializable throws here,
                // when navigation runs.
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
            return R.id.action_TakePictureFragment_to_PreviewPictureFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TakePictureToPreviewPictureDirections that = (TakePictureToPreviewPictureDirections) object;
            if (arguments.containsKey("photoPath") != that.arguments.containsKey("photoPath")) {
                return false;
            }
            if (getPhotoPath() != null ? !getPhotoPath().equals(that.getPhotoPath()) : that.getPhotoPath() != null) {
                return false;
            }
            if (arguments.containsKey("documentUploadData") != that.arguments.containsKey("documentUploadData")) {
                return false;
            }
            if (getDocumentUploadData() != null ? !getDocumentUploadData().equals(that.getDocumentUploadData()) : that.getDocumentUploadData() != null) {
                return false;
            }
            if (arguments.containsKey("captureBack") != that.arguments.containsKey("captureBack")) {
                return false;
            }
            // Presence is already known to match at this point, so the values are compared only
            // when both builders hold the key; two builders that never set captureBack are equal
            // on it.
            if (arguments.containsKey("captureBack") && getCaptureBack() != that.getCaptureBack()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPhotoPath() != null ? getPhotoPath().hashCode() : 0);
            result = 31 * result + (getDocumentUploadData() != null ? getDocumentUploadData().hashCode() : 0);
            // An unset flag and a stored false both add 0. Example: photo path "a" (hash 97), no
            // upload data and an unset flag give 128, 3968, 123008 and then 3813248 plus the
            // action id; equals still separates unset from false by key presence.
            result = 31 * result + (arguments.containsKey("captureBack") && getCaptureBack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows captureBack as false when it is unset instead of reading the missing entry.
            return "ActionTakePictureFragmentToPreviewPictureFragment(actionId=" + getActionId() + "){"
                + "photoPath=" + getPhotoPath()
                + ", documentUploadData=" + getDocumentUploadData()
                + ", captureBack=" + (arguments.containsKey("captureBack") && getCaptureBack())
                + "}";
        }

        /**
         * Null when never set; the default string is added only in getArguments.
         */
        public String getPhotoPath() {
            return (String) this.arguments.get("photoPath");
        }

        public DocumentUploadData getDocumentUploadData() {
            return (DocumentUploadData) this.arguments.get("documentUploadData");
        }

        /**
         * Null is refused here, so any stored photoPath is a non-null string.
         */
        public TakePictureToPreviewPictureDirections setPhotoPath(String photoPath) {
            if (photoPath == null) {
                throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("photoPath", photoPath);
            return this;
        }

        /**
         * Null is stored as a set key, which equals tells apart from never calling this method.
         */
        public TakePictureToPreviewPictureDirections setDocumentUploadData(DocumentUploadData documentUploadData) {
            this.arguments.put("documentUploadData", documentUploadData);
            return this;
        }

        public TakePictureToPreviewPictureDirections setCaptureBack(boolean captureBack) {
            this.arguments.put("captureBack", captureBack);
            return this;
        }

        /**
         * A raw map for each builder; key presence drives the defaults, the equality checks and
         * the guarded captureBack reads.
         */
        private final HashMap arguments = new HashMap();

    }

}
