package br.com.om.siginmob.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CpfCnpjUtil {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipoDoc {}
    /** Não é CPF nem CNPJ */
    public final static int NA = -1;
    public final static int CPF = 1;
    public final static int CNPJ = 2;
    /** character size when it is CPF */
    public final static int CPF_TAMANHO_MIN = 11;
    public final static int CPF_TAMANHO_MAX = 14;
    /** character size when it is CNPJ */
    public final static int CNPJ_TAMANHO_MIN = 14;
    public final static int CNPJ_TAMANHO_MAX = 18;
    // formatação
    private static final int[] POS_FORMAT_CPF = new int[] {3,7,11};
    private static final char[] CHR_FORMAT_CPF = new char[] {'.','.','-'};
    private static final int[] POS_FORMAT_CNPJ = new int[] {2,6,10,15};
    private static final char[] CHR_FORMAT_CNPJ = new char[] {'.','.','/','-'};
    public static int cpfOuCnpj(String numeroDoc) {
        numeroDoc = numeroDoc.trim();
        
        if (numeroDoc.length() >= CPF_TAMANHO_MIN && numeroDoc.length() < CNPJ_TAMANHO_MIN) {
            return CPF;
        }
        if (numeroDoc.length() == CNPJ_TAMANHO_MIN) {
            // quando o tamanho = CNPJ, se houver algum não digito significa que é CPF (com 14 caracteres)
            // verifica isso e retorna de acordo
            for (char n : numeroDoc.toCharArray()) {
                if (!Character.isDigit(n)) {
                    return CPF;
                }
            }
            return CNPJ;
        }
        if (numeroDoc.length() > CNPJ_TAMANHO_MIN && numeroDoc.length() <= CNPJ_TAMANHO_MAX) {
            // >14 <=18 = CNPJ com caracteres não digitos (formatado, por ex)
            return CNPJ;
        }
        return NA;
    }
    /**
     * Formata um CPF ou um CNPJ se for possível
     * @param numCpfOuCnpj  número do CPF ou CNPJ já previamente formatado ou não
     * @return número do CPF ou CNPJ formatado
     */
    public static String formatarNumero(String numCpfOuCnpj) {
        numCpfOuCnpj = numCpfOuCnpj.trim();
        int tipo = cpfOuCnpj(numCpfOuCnpj);
        
        if (tipo == CPF) {
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CPF[0], POS_FORMAT_CPF[0]);
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CPF[1], POS_FORMAT_CPF[1]);
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CPF[2], POS_FORMAT_CPF[2]);
        } else if (tipo == CNPJ) {
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CNPJ[0], POS_FORMAT_CNPJ[0]);
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CNPJ[1], POS_FORMAT_CNPJ[1]);
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CNPJ[2], POS_FORMAT_CNPJ[2]);
            numCpfOuCnpj = ifIsDigitInsertElseReplace(numCpfOuCnpj, CHR_FORMAT_CNPJ[3], POS_FORMAT_CNPJ[3]);
        }
        return numCpfOuCnpj.trim();
    }
    private static String ifIsDigitInsertElseReplace(String numero, char newChar, int position) {
        StringBuilder sb = new StringBuilder(numero.trim());
        if (Character.isDigit(sb.charAt(position))) {
            // na posição há um dígito, por isso insere o separador
            sb.insert(position, newChar);
        } else {
            // na posição já há um separador, que é substituído
            sb.replace(position, position + 1, String.valueOf(newChar));
        }
        return sb.toString();
    }
    
    public static String removerFormatacao(String numCpfOuCnpj) {
        numCpfOuCnpj = numCpfOuCnpj.trim();
        StringBuilder sb = new StringBuilder(numCpfOuCnpj);
        for (int i = 0; i < sb.length(); i++) {
            if (!Character.isDigit(sb.charAt(i))) {
                sb.replace(i, i + 1, "");
                i--;
            }
        }
        return sb.toString();
    }

    /**
     * True when the number, formatted or not, is a CPF of 11 digits or a CNPJ of 14 digits whose
     * check digits are right. Numbers of one repeated digit, as "111.111.111-11", are not valid.
     */
    public static boolean isValid(String numCpfOuCnpj) {
        if (numCpfOuCnpj == null) {
            return false;
        }
        String digitos = removerFormatacao(numCpfOuCnpj);
        if (digitos.length() != 11 && digitos.length() != 14) {
            return false;
        }
        if (digitos.replace(String.valueOf(digitos.charAt(0)), "").length() == 0) {
            return false;
        }
        int tamanhoBase = digitos.length() - 2;
        return digitos.charAt(tamanhoBase) == digitoVerificador(digitos, tamanhoBase)
                && digitos.charAt(tamanhoBase + 1) == digitoVerificador(digitos, tamanhoBase + 1);
    }

    /**
     * Check digit of the first quantidade digits: weights run from 2 upward starting at the last
     * digit, restarting at 2 after 9 for a CNPJ; a remainder below 2 gives 0.
     */
    private static char digitoVerificador(String digitos, int quantidade) {
        int pesoMaximo = digitos.length() == 11 ? quantidade + 1 : 9;
        int soma = 0;
        int peso = 2;
        for (int i = quantidade - 1; i >= 0; i--) {
            soma += (digitos.charAt(i) - '0') * peso;
            peso = peso == pesoMaximo ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return (char) ('0' + (resto < 2 ? 0 : 11 - resto));
    }
}
