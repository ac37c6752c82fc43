<%@ include file="/content/menu.jspf"%>
<h2>극장 선택</h2>
<select id="r"><option value="1">서울시</option><option value="2">경기도</option><option value="3">충청도</option>
	<option value="4">전라도</option><option value="5">경상도</option><option value="6">강원도</option></select>
<select id="a"><option value="1">동부권</option><option value="2">서부권</option><option value="3">남부권</option><option value="4">북부권</option></select>
<select id="b"><c:forEach var="i" begin="1" end="5"><option value="${i}">${i}호점</option></c:forEach></select>
<button onclick="choose()">선택</button>
<script>
function choose() {
	var loca = r.value + '-' + a.value + '-' + b.value;
	fetch('reserve_dialog_loca.do?loca=' + loca).then(function() {
		location.href = '${param.go == "choiceTick.do" ? param.go : ""}' || 'reserve.do?loca=' + loca;
	});
}
</script>
</body></html>
