<%@ include file="/content/menu.jspf"%>
<h2>${sessionScope.vo_movie.name}</h2>
<p>${sessionScope.loca1}${sessionScope.loca2}${sessionScope.loca3}</p>
<form name="t" method="post" action="reserve_ticket.do">
	<select name="mm" onchange="seats()"><c:forEach var="i" begin="1" end="12"><option>${i}</option></c:forEach></select>월
	<select name="dd" onchange="seats()"><c:forEach var="i" begin="1" end="31"><option>${i}</option></c:forEach></select>일
	<p><c:forEach var="i" begin="1" end="30"><label><input type="checkbox" name="check" value="${i}">${i}</label> <c:if test="${i % 10 == 0}"><br></c:if></c:forEach></p>
	<input type="submit" value="예매 (1장 10000원)">
</form>
<script>
function seats() {	// booked seats of this movie, place and date cannot be chosen
	var f = document.t;
	f.check.forEach(function(c) { c.disabled = false; });
	fetch('getTickList.do?m=' + f.mm.value + '&d=' + f.dd.value).then(function(r) { return r.text(); }).then(function(t) {
		var r = JSON.parse(t.trim().replace(/'/g, '"'));
		for (var i = 1; r[0].res == 'y' && i < r.length; i++) {
			var c = f.check[r[i].res - 1];
			c.disabled = true;
			c.checked = false;
		}
	});
}
seats();
</script>
</body></html>
