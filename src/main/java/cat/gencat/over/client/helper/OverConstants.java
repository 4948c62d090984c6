/*
 * Shared constants for the client: two single-letter send flags, a string response code, integer
 * outcomes for the specific-response data (OK is 0, KO is 1), and string names for kinds of
 * document such as attachments, messages, evidences, PDFs and tickets.
 */
package cat.gencat.over.client.helper;

public class OverConstants {
    
    public static final String SEND_FUNCIONARI = "S";
    public static final String SEND_TITULAR = "S";
    public static final String RESPOSTA_OK="0003";
    
    /**
     * Unlike the string code above, these two outcomes are plain ints.
     */
    public static final int RESPOSTA_ESPECIFICA_OK=0;
    public static final int RESPOSTA_ESPECIFICA_KO=1;
    
    public static final String ADJUNT="ADJUNT";
    public static final String ALTRES="ALTRES";
    public static final String MIS_ORIGINAL="MIS_ORIGINAL";
    public static final String MIS_ACTUALITZAT="MIS_ACTUALITZAT";
    public static final String MUX_EVIDENCIA_ENTRADA="MUX_EVIDENCIA_ENTRADA";
    public static final String MUX_EVIDENCIA_SORTIDA="MUX_EVIDENCIA_SORTIDA";
    public static final String PDF_DESCARREGA="PDF_DESCARREGA";
    public static final String PDF_ORIGINAL="PDF_ORIGINAL";
    public static final String TIQUET="TIQUET";
    
}
