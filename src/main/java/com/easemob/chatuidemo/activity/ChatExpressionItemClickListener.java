package com.easemob.chatuidemo.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.lang.reflect.Field;

/**
 * Emoji grid tap: inserts the chosen emoji into the input box, or acts as backspace for the delete
 * item.
 */
class ChatExpressionItemClickListener
  implements AdapterView.OnItemClickListener
{
	final ChatActivity2 activity;
	
	private final ExpressionAdapter expressionAdapter;
	
	 ChatExpressionItemClickListener(ChatActivity2 chatActivity, ExpressionAdapter expressionAdapter1) {
		this.activity = chatActivity;
		this.expressionAdapter = expressionAdapter1;
	}

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String item = (String)this.expressionAdapter.getItem(position);
    try
    {
      // Taps are ignored while the keyboard-mode button is visible.
      if (activity.buttonSetModeKeyboard.getVisibility() != View.VISIBLE)
        if (item == "delete_expression")
        {
          if (!TextUtils.isEmpty(activity.mEditTextContent.getText()))
          {
            // Deletion works at the cursor, not at the end of the text; with the cursor at 0
            // nothing is removed.
            int selectionStart = activity.mEditTextContent.getSelectionStart();
            if (selectionStart > 0)
            {
              String beforeCursor = activity.mEditTextContent.getText().toString().substring(0, selectionStart);
              if (beforeCursor.lastIndexOf("[") != -1)
              {
                int bracketIndex = beforeCursor.lastIndexOf("[");
                // The candidate code runs from the last "[" up to the cursor, so any character
                // after a code keeps it from matching and only one char goes.
                String emojiKey = beforeCursor.substring(bracketIndex, selectionStart).toString();
                // Delete the whole emoji code if the text before the cursor ends with one
                if (SmileUtils.containsKey(emojiKey))
                  activity.mEditTextContent.getEditableText().delete(bracketIndex, selectionStart);
                else
                  activity.mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
              }
              else
              {
                activity.mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
              }
            }
          }
        }
        else
        {
          // Emoji codes are static fields of SmileUtils named after the item
          Class smileClass = Class.forName("com.easemob.chatuidemo.utils.SmileUtils");
          // getField needs a public static field named exactly like the item; a missing one throws
          // and is only logged.
          Field smileField = smileClass.getField(item);
          // Appended at the end of the text, not at the cursor.
          activity.mEditTextContent.append(SmileUtils.getSmiledText(ChatActivity2.activityInstance, (String)smileField.get(null)));
        }
    }
    catch (Exception e)
    {
      // Any failure, reflective or not, is logged and the tap has no effect.
      e.printStackTrace();
    }
  }
}
