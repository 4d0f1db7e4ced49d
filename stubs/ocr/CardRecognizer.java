// Stand-in for the card-recognition (OCR) library that OCRActivity used; that library can't be had. It recognises
// nothing: recognize returns null, and OCRActivity then lets the user type the number and name.
package ocr;

public class CardRecognizer {

    /**
     * Returns the cards found in the JPEG photo as a JSON list of {number, name}, or null when none is recognised.
     * typeId is the card type the caller asks for ("17" bank card, "2" ID card).
     */
    public static String recognize(byte[] jpeg, String typeId) {
        return null;
    }
}
