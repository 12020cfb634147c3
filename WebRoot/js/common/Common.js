/* 页面公共函数 */

// 勾选或取消名为 name 的全部复选框
function checkAll(name, checked) {
	var boxes = document.getElementsByName(name);
	for (var i = 0; i < boxes.length; i++) {
		boxes[i].checked = checked;
	}
}

// 名为 name 的复选框中已勾选的个数
function checkedCount(name) {
	var count = 0;
	var boxes = document.getElementsByName(name);
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].checked) count++;
	}
	return count;
}

// 提交列表表单中勾选的行；没有勾选时提示
function submitChecked(form, name, action, confirmMsg) {
	if (checkedCount(name) == 0) {
		alert('请先勾选要操作的记录！');
		return;
	}
	if (confirmMsg && !confirm(confirmMsg)) return;
	form.action = action;
	form.submit();
}
