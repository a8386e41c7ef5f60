/*
 * Holds the selected language, its name and its id as three strings, all assigned together by the
 * constructor.
 */
package io.daltador.bean;

public class LanguageInfo {
    public String selectedLAnguage;
    public String selectedLAnguageName;
    public String selectedLAnguageId;

    public LanguageInfo(String selectedLAnguage, String selectedLAnguageName,String selectedLAnguageId) {
        this.selectedLAnguage = selectedLAnguage;
        this.selectedLAnguageName = selectedLAnguageName;
        this.selectedLAnguageId = selectedLAnguageId;
    }
}
