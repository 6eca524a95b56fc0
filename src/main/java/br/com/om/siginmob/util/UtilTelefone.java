package br.com.om.siginmob.util;

import android.os.Build;

/**
 * Information about the device, as sent in the API request headers.
 */
public class UtilTelefone {

    /**
     * Manufacturer and model, as in "Samsung SM-A105M". The manufacturer is not repeated when the
     * model already starts with it, as in "Motorola moto g(7)".
     */
    public static String getDeviceName() {
        String fabricante = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String modelo = Build.MODEL != null ? Build.MODEL : "";

        if (modelo.toLowerCase().startsWith(fabricante.toLowerCase())) {
            return primeiraMaiuscula(modelo);
        }
        return primeiraMaiuscula(fabricante) + " " + modelo;
    }

    private static String primeiraMaiuscula(String texto) {
        if (texto.length() == 0) {
            return texto;
        }
        return Character.toUpperCase(texto.charAt(0)) + texto.substring(1);
    }
}
