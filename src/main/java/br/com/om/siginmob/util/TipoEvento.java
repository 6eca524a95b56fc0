/*
 * Kinds of app events, each with a fixed integer code from 0 to 5, read through getValor.
 */
package br.com.om.siginmob.util;

public enum TipoEvento {

    AbrirSiginMob(0),
    IdentificarLocalizacaoCliente(1),
    Visita(2),
    PreCadastro(3),
    InicioRoteiro(4),
    FimRoteiro(5);

    //Valor do enum
    private final int valor;

    TipoEvento(int valorOpcao){
        valor = valorOpcao;
    }

    public int getValor(){ return valor; }
}
