/*
 * Serializable pair of a summary String and a list of TagModel entries.
 */
package com.rallano.model;

import java.io.Serializable;
import java.util.List;

public class ResumeSummary implements Serializable{

	private static final long serialVersionUID = 931783221531605056L;
private String summary;
   private List<TagModel> tag;
   
   public String getSummary() {
       return summary;
   }
   
   public void setSummary(String summary) {
       this.summary = summary;
   }
   
   public List<TagModel> getTag() {
       return tag;
   }
   
   /**
    * Keeps the caller's list object itself, so later changes to that list show through getTag.
    */
   public void setTag(List<TagModel> tag) {
       this.tag = tag;
   }
}
