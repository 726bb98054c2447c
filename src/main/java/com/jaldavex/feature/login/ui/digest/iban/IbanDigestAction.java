/*
 * Declares the actions of the IBAN digest screen. The one shown, opening the camera for OCR,
 * carries no data and exists as a single shared instance.
 */
package com.jaldavex.feature.login.ui.digest.iban;

public interface IbanDigestAction {
    public static final class OpenCameraForOcr implements IbanDigestAction {
        public static final IbanDigestAction.OpenCameraForOcr instance = new com.jaldavex.feature.login.ui.digest.iban.IbanDigestAction.OpenCameraForOcr();
        private OpenCameraForOcr() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IbanDigestAction.OpenCameraForOcr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every OpenCameraForOcr equals every other one, so a fixed hash code keeps hashCode
            // consistent with equals.
            return -2061407490;
        }

        @Override
        public String toString() {
            return "OpenCameraForOcr";
        }
    }
}
