/*
 * 部门树：节点数据由 loadChildDept 返回，如 [{attributes:{id:"01"},state:"closed",data:"总部"}]，
 * state 为 closed 的节点有子节点，点击 + 时再加载。
 * url 为加载子节点的地址（末尾接父节点编号），onSelect(id, name) 在点击节点名称时调用。
 */
function DeptTree(container, url, onSelect) {
	this.url = url;
	this.onSelect = onSelect;
	this.load(container, '%root%');
}

DeptTree.prototype.load = function(parentElement, parentId) {
	var tree = this;
	var xhr = new XMLHttpRequest();
	xhr.open('GET', this.url + encodeURIComponent(parentId) + '&t=' + new Date().getTime(), true);
	xhr.onreadystatechange = function() {
		if (xhr.readyState != 4 || xhr.status != 200) return;
		var nodes = eval('(' + xhr.responseText + ')');
		var ul = document.createElement('ul');
		for (var i = 0; i < nodes.length; i++) {
			ul.appendChild(tree.createNode(nodes[i]));
		}
		parentElement.appendChild(ul);
	};
	xhr.send(null);
};

DeptTree.prototype.createNode = function(node) {
	var tree = this;
	var li = document.createElement('li');
	var toggle = document.createElement('span');
	toggle.innerHTML = node.state == 'closed' ? '[+] ' : '&nbsp;&nbsp;&nbsp; ';
	toggle.className = 'node';
	var loaded = false;
	toggle.onclick = function() {
		if (node.state != 'closed') return;
		if (!loaded) {
			tree.load(li, node.attributes.id);
			loaded = true;
			toggle.innerHTML = '[-] ';
			return;
		}
		var ul = li.getElementsByTagName('ul')[0];
		var shown = ul.style.display != 'none';
		ul.style.display = shown ? 'none' : '';
		toggle.innerHTML = shown ? '[+] ' : '[-] ';
	};
	var name = document.createElement('span');
	name.className = 'node';
	name.id = 'dept_' + node.attributes.id;
	name.appendChild(document.createTextNode(node.data));
	name.onclick = function() {
		if (tree.selected) tree.selected.className = 'node';
		name.className = 'node selected';
		tree.selected = name;
		tree.onSelect(node.attributes.id, node.data);
	};
	li.appendChild(toggle);
	li.appendChild(name);
	return li;
};
