/*
 * Turns a text into a Base64 string. The text is padded with '+' to 25 characters, each character
 * is XORed with a character of the repeating key "SIGIN", and trailing '+' are stripped. The
 * result is then encoded from its Windows-1252 bytes.
 */
package br.com.om.siginmob.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Encriptacao {

	private static String cript(String St,String Pw){
		String Tmp, Res;
		int In,K,C,n;
		Res = "";
		In = - 1;
		for (n =0 ; n < St.length() ; n++){
			In = In + 1;
			if (In >= Pw.length()) { In = 0;}
			K = StrChrUtil.asc(Pw.substring(In,In + 1)) | 128 ;
			Tmp = St.substring(n,n + 1);
			C = StrChrUtil.asc(Tmp);
			// reaplica a chave até o resultado sair das faixas de controle
			while (true){
				// The key code has bit 128 set. The XOR repeats while the result is below 31 or in
				// 128..158, shifting it by 128 each time. For example, code 65 with key code 83 (K
				// 211): 65^211 = 146, moved to 18; then 18^211 = 193, which is kept.
				C = C ^ K;
				if (C < 31){ C = C +128 ;} else
					if (C > 127 && C < 159){C = C -128 ;}
					else {break;}
			}
			Res = Res + StrChrUtil.chr(C);
		}
		return Res;
	}

	private static String encriptaPW(String vgSt)	{

		//		Completa a senha com '+' até 25 caracteres, criptografa e remove os '+' finais
		String Result = cript(StrChrUtil.padRight(vgSt,25,'+'),"SIGIN").trim();

		while (Result.substring(Result.length()-1,Result.length()).equals("+")){
			Result = Result.substring(0,Result.length()-1);
		}
		return Result;
		
	}

	public static String encripta(String vgSt) {
		byte[] data = new byte[0];
		String resultado = encriptaPW(vgSt);

		try {
			data = resultado.getBytes("Windows-1252");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Base64.DEFAULT ends the output with a line break, which trim removes. If Windows-1252
		// were unsupported, data would stay empty and an empty string would be returned.
		return Base64.encodeToString(data, Base64.DEFAULT).trim();
	}
	
	public static String decripta(String vgSt) {
		throw new UnsupportedOperationException();
	}

	

}
