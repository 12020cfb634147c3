<s:property value="jsonStr" escapeHtml="false"/>
