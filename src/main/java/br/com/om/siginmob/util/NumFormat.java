package br.com.om.siginmob.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Classe de Formatação de Números
 */
public class NumFormat {

    // Força formato Brasileiro de moeda, independentemente de onde roda a app
    private final static Locale locale = new Locale("pt", "BR");

    /**
     * Converte valores monetários para Double
     * (suporta conversão de valores com espaço, parênteses e ponto no lugar da vírgula).
     */
    public static Double toMoneyRoudWithoutSign(Object input) {
        // Removes non-breaking spaces and parentheses, then reads the comma as the decimal point and
        // rounds to cents, half up: "1234,565" gives 1234.57 and "(10,00)" gives a positive 10.0.
        // Empty input gives 0. The input must contain no thousands dots.
        String output = input.toString().replaceAll("\u00A0", "").replace("(", "").replace(")", "").replace(",", ".");

        return (output.equals("") ? 0D : new BigDecimal(output).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Formata valor monetário com sinal
     * (determina automaticamente o símbolo mais adequado para a localidade).
     */
    public static String moneyWithSign(Object value) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        String currencySymbol = dfs.getCurrencySymbol();
        currencySymbol = currencySymbol + " ";
        String moneyString = df.format(value);
        // Guarantees a space after the symbol. If the output lacks "R$ ", the bare symbol is
        // replaced with symbol plus space.
        if (!moneyString.contains(currencySymbol)) {
            moneyString = moneyString.replace(dfs.getCurrencySymbol(), currencySymbol);
        }
        return moneyString;
    }

    /**
     * Formata valor monetário sem sinal
     * (determina automaticamente o número de casas decimais mais adequado para a localidade).
     */
    public static String moneyWithoutSign(Object value) {
        // Get DecimalFormat instance
        DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
        // Get DecimalFormatSymbols object
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        // Set no currency formatting
        dfs.setCurrencySymbol("");
        // getDecimalFormatSymbols returns a copy, so the blank symbol only takes effect once it is
        // set back on the format.
        df.setDecimalFormatSymbols(dfs);

        // String output
        return df.format(value);
    }

    /**
     * Arredonda Double para apenas duas casas decimais
     * Formato retornado ainda é do tipo Double
     */
    public static double roundToDecimals(double value) {
        // 2.345 becomes 234.5, which rounds to 235, giving 2.35. Math.round rounds halves upward,
        // so -2.345 gives -2.34.
        return Math.round(value * 100) / 100D;
    }

    /**
     * Converte String para Double, sem sinal
     */
    public static Double stringToMoneyWithoutSign(Object input) {
        // Reads a value as moneyWithoutSign writes it: the thousands dots are dropped and the comma
        // is the decimal point, so "1.234,56" gives 1234.56.
        String output = input.toString().replaceAll("\u00A0", "").replace(".", "").replace(",", ".");

        return (output.equals("") ? 0D : Double.parseDouble(output));
    }

    /**
     * Divide por 100 e arredonda para quatro casas decimais
     */
    public static Double formataCasaDecimalDouble(Double valorDouble) {
        // The division happens in double before BigDecimal sees the value: 12345 becomes 123.45 at
        // scale 4.
        BigDecimal bd = new BigDecimal(valorDouble / 100);
        bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
        valorDouble = bd.doubleValue();
        return valorDouble;
    }

    /**
     * Formata Float abandonando casas decimais, se possível
     */
    public static String toString(float value) {
        return toString((double) value);
    }

    /**
     * Formata Double abandonando casas decimais, se possível
     */
    public static String toString(double value) {
        // Whole values lose the ".0": 3.0 gives "3", while 3.5 stays "3.5".
        long longValue = (long) value;
        if (longValue == value) return "" + longValue;
        else return "" + value;
    }

    public static String toStringDouglePoint(double pValor) {
        String num = String.format(Locale.getDefault(), "%.4f", pValor);
        // The default locale may write a decimal comma, which BigDecimal cannot parse. 1.23456
        // becomes "1.2346", and 2.0 ends up as "2".
        num = num.replace(",", ".");
        BigDecimal numFinal = new BigDecimal(num);
        double result = numFinal.doubleValue();
        return toString(result);
    }

    public static String toStringFourPoint(double pValor) {
        String num = String.format(Locale.getDefault(), "%.4f", pValor);
        num = num.replace(",", ".");
        BigDecimal numFinal = new BigDecimal(num);
        String result = numFinal.toString();
        // Keeps all four decimals with a comma separator, so 2.5 gives "2,5000".
        result = result.replace(".", ",");
        return result;
    }

    public static BigDecimal restoDivisaoPointBD(BigDecimal pValor, BigDecimal pDivisor) {
        BigDecimal parteInteira = pValor.divide(pDivisor, BigDecimal.ROUND_DOWN);
        BigDecimal bIntegers = BigDecimal.valueOf(parteInteira.intValue());
        BigDecimal lresto = pValor.subtract(bIntegers.multiply(pDivisor));
        return lresto;
    }

    public static String formatPercent(double value) {
        // Rounds to two decimals and drops a whole ".00": 12.499 gives "12.5" and 10.0 gives "10".
        String num = String.format(Locale.getDefault(), "%.2f", value);
        num = num.replace(",", ".");
        BigDecimal numFinal = new BigDecimal(num);
        double result = numFinal.doubleValue();
        return toString(result);
    }

    public static String formatPercentWithSign(double value) {
        String num = String.format(Locale.getDefault(), "%.2f", value);
        num = num.replace(",", ".");
        BigDecimal numFinal = new BigDecimal(num);
        double result = numFinal.doubleValue();
        // 12.5 gives "12.5 %".
        return toString(result) + " %";
    }

    public static double restoDivisaoPoint(double valor, double divisor) {
        // The cast truncates toward zero: 7.5 and 2 give 3 with remainder 1.5, and -7.5 and 2 give
        // -3 with remainder -1.5.
        double parteInteira = (int) (valor / divisor);
        double lresto = valor - parteInteira * divisor;
        return lresto;
    }
}
