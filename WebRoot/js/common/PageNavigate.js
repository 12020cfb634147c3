/* 分页导航栏：pageNavigate 标签的回调 frame.common.pageCallBackMethod */
var frame = window.frame || {};
frame.common = frame.common || {};

// 导航栏把翻页函数定义为 "gotoPage_" + 回调名，回调名带点号时要先有其所在的对象
var gotoPage_frame = window.gotoPage_frame || { common: {} };

// 页面上带 curPageNo 字段的表单
frame.common.pageForm = function() {
	for (var i = 0; i < document.forms.length; i++) {
		if (document.forms[i].curPageNo) return document.forms[i];
	}
	return null;
};

// 翻页：写入页码后重新提交列表表单
frame.common.pageCallBackMethod = function(curPageNo) {
	var form = frame.common.pageForm();
	form.curPageNo.value = curPageNo;
	form.submit();
};
