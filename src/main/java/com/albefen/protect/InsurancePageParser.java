/*
 * Turns the JSON of a paged insurance-record list into an InsurancePage for a DefaultCallback. The
 * paging counters and the list come from the nested insurancePage object. The activity title and
 * the start and end times come from the top level of the response. Failures reach failed and are
 * passed on unchanged.
 */
package com.albefen.protect;

import java.util.ArrayList;
import java.util.List;

import com.albefen.protect.model.InsurancePage;
import com.albefen.protect.model.ProtectRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InsurancePageParser implements ProtectCallback {
	final ProtectApi owner;
	private final DefaultCallback callback;

	InsurancePageParser(ProtectApi paramApi,
			DefaultCallback paramDefaultCallback) {
		this.owner = paramApi;
		this.callback = paramDefaultCallback;
	}

	/**
	 * Every key is required: a missing one throws JSONException out of success, and
	 * ProtectResponseListener catches it and routes it to failed. Each list entry becomes a
	 * ProtectRecord whose title holds policy_no and whose time holds effective_date.
	 */
	public void success(Object paramObject) throws JSONException {
		JSONObject localJSONObject1 = (JSONObject) paramObject;
		JSONObject localJSONObject3 = localJSONObject1
				.getJSONObject("insurancePage");
		InsurancePage localInsurancePage = new InsurancePage();
		localInsurancePage.pageNumber = localJSONObject3.getInt("pageNumber");
		localInsurancePage.pageSize = localJSONObject3.getInt("pageSize");
		localInsurancePage.totalPage = localJSONObject3.getInt("totalPage");
		localInsurancePage.totalRow = localJSONObject3.getInt("totalRow");
		localInsurancePage.activityTitle = localJSONObject1.getString("activity_title");
		localInsurancePage.startTime = localJSONObject1.getString("start_time");
		localInsurancePage.endTime = localJSONObject1.getString("end_time");
		JSONArray localJSONArray = localJSONObject3.getJSONArray("list");
		List<ProtectRecord> localArrayList = new ArrayList<ProtectRecord>();
		if (localJSONArray != null) {
			for (int i = 0; i < localJSONArray.length(); i++) {
				JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
				ProtectRecord localProtectRecord = new ProtectRecord();
				localProtectRecord.recordId = localJSONObject2
						.getString("user_insurance_id");
				localProtectRecord.title = localJSONObject2.getString("policy_no");
				localProtectRecord.time = localJSONObject2
						.getString("effective_date");
				localProtectRecord.status = localJSONObject2.getInt("status");
				localArrayList.add(localProtectRecord);
			}
		}
		localInsurancePage.list = localArrayList;
		this.callback.success(localInsurancePage);
	}

	@Override
	public void failed(Object error) {
		this.callback.failed(error);
	}
}
