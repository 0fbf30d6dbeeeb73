// Stand-in for QRGenerator's QRGContents (androidmads QRGenearator, not served): the content types.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {
    }

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
        public static final String EMAIL = "EMAIL_TYPE";
        public static final String PHONE = "PHONE_TYPE";
        public static final String SMS = "SMS_TYPE";

        private Type() {
        }
    }
}
