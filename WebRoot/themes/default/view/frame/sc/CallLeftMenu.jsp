<html>
<head>
<tag:head/>
<script type="text/javascript">
// 收起或展开左侧菜单
function toggleMenu() {
	var middle = top.document.getElementById('middle');
	var shown = middle.cols.indexOf('0,') != 0;
	middle.cols = shown ? '0,8,*' : '190,8,*';
	document.getElementById('arrow').innerHTML = shown ? '&gt;' : '&lt;';
}
</script>
</head>
<body style="padding:0;margin:0;background:#c5d3e6" onclick="toggleMenu()" title="收起/展开菜单">
<div id="arrow" style="margin-top:200px;cursor:pointer">&lt;</div>
</body>
</html>
