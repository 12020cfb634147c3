/* 表头排序：header 标签的行点击时，调用排序函数(列名, 排序方式) */
var TableHeader = {
	click: function(event, method) {
		var th = event.target || event.srcElement;
		while (th && !(th.tagName == 'TH' && th.getAttribute('colName'))) {
			th = th.parentNode;
		}
		if (th) method(th.getAttribute('colName'), th.getAttribute('sortType'));
	}
};

// 默认的排序函数：写入列表表单的 sortCol、sortType 后重新提交
function sortTable(sortCol, sortType) {
	var form = null;
	for (var i = 0; i < document.forms.length; i++) {
		if (document.forms[i].sortCol) form = document.forms[i];
	}
	form.sortCol.value = sortCol;
	form.sortType.value = sortType;
	form.submit();
}
