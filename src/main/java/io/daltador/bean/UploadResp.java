/*
 * Holds two image addresses from an upload: the plain image and its watermarked copy.
 */
package io.daltador.bean;

//上传接口返回的数据类
public class UploadResp {
    public String imgURL;
    public String imgURLWithWatermark;
}
