/*
 * Global service URLs that callers read when they make a call. Each starts from the matching
 * ServiceDomain.PROD getter.
 */
package io.daltador.Constants;

import io.daltador.env.ServiceDomain;

/**
 * The service URLs. They start as the prod domain and ServiceEnv.updateServiceDomain overwrites
 * them all; they are not final, so they can be pointed at another server before the first call.
 */
public class DaltaDorConstant {
    /**
     * Static initialisers run on the first use of this class. Code that reads a field before the
     * domain update sees the PROD value. Code that copied a value keeps the old string after an
     * update.
     */
    public static String BASE_URL = ServiceDomain.PROD.getBASE_URL();
    public static String SOCKET_BASE_URL = ServiceDomain.PROD.getSOCKET_BASE_URL();
    public static String REDIRECT_URL = ServiceDomain.PROD.getREDIRECT_URL();
    public static String STREAM_URL = ServiceDomain.PROD.getSTREAM_URL();
    public static String SIGN_URL = ServiceDomain.PROD.getSIGN_URL();
    public static String EMOTE_URL = ServiceDomain.PROD.getEMOTE_URL();
    public static String EMOJI_URL = ServiceDomain.PROD.getEMOJI_URL();
    public static String STATS_URL = ServiceDomain.PROD.getSTATS_URL();
    public static String CLIP_URL = ServiceDomain.PROD.getCLIP_URL();
    public static String UPLOAD_BASE_URL = ServiceDomain.PROD.getUPLOAD_BASE_URL();
    /** Four %s slots: email, name, username, description. */
    public static String REPORT_URL = ServiceDomain.PROD.getREPORT_URL();
}
