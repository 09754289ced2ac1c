/*
 * Collects text fields and file parts and builds the HttpEntity that ByteArrayRequest sends. Both
 * live in concurrent maps keyed by field name, so a repeated key keeps only its last value.
 * buildEntity picks a multipart entity when any file part exists, otherwise a URL-encoded UTF-8
 * form of the text fields.
 */
package com.bririlin.callback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class FormParams {
	protected ConcurrentHashMap<String, String> textParams;
	protected ConcurrentHashMap<String, FilePart> fileParams;
	private static String charset="UTF-8";
	public FormParams() {
		init();
	}
	private void init() {
		textParams = new ConcurrentHashMap<String, String>();
		fileParams = new ConcurrentHashMap<String, FilePart>();
	}
	public void addParam(String key,String value) {
		// Null keys or values are dropped quietly, since a ConcurrentHashMap would reject them.
		if(key!=null && value!=null) {
			this.textParams.put(key, value);
		}
	}
	public void put(String key,String value) {
		addParam(key, value);
	}
	// Multipart when files are attached, URL-encoded form otherwise
	public HttpEntity buildEntity() {
		HttpEntity entity=null;
		if(!this.fileParams.isEmpty()) {
			MultipartEntity mulPart= new MultipartEntity(this);
			entity=mulPart;
			for (java.util.Map.Entry<String, String> entry : textParams.entrySet()){
				mulPart.addText(entry.getKey(), entry.getValue());
			}
			
			int i=0;
			// flag is the index of the last entry, so isLast is true on the final pass; e.g. three
			// files give flag 2. i counts every entry, including ones skipped for a null stream.
			int flag=fileParams.entrySet().size()-1;
			for (java.util.Map.Entry<String, FilePart> entry : fileParams.entrySet()){
				FilePart filePart=entry.getValue();
				if(filePart.stream!=null) {
					boolean isLast=i==flag;
					if(filePart.contentType!=null) {
						mulPart.addFile(entry.getKey(), filePart.getFileName(), filePart.stream, filePart.contentType, isLast);
					} else {
						mulPart.addFile(entry.getKey(), filePart.getFileName(), filePart.stream, isLast);
					}
				}
				i++;
			}
			
		} else {
			// If the charset is rejected, entity stays null and the request carries no body.
			try {
				entity= new UrlEncodedFormEntity(this.toNameValuePairs(), charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}
	final static char[] SAFE_CHARS="-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	
	/**
	 * Pair order follows the map's iteration order, not the order the params were added.
	 */
	protected List<BasicNameValuePair> toNameValuePairs() {
		List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
        for (java.util.Map.Entry<String, String> entry : textParams.entrySet()){
        	params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
        return params;
	}
}
