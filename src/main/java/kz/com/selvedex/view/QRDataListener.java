/*
 * Receives detected data as a string through one callback method.
 */
package kz.com.selvedex.view;

public interface QRDataListener {

    void onDetected(String data);
}
