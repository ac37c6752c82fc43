<%@ include file="/content/menu.jspf"%>
<h2>예매</h2>
<p>극장: ${empty sessionScope.loca ? '선택 안 함' : sessionScope.loca1 += sessionScope.loca2 += sessionScope.loca3} <a href="reserve_loca.do">극장 선택</a></p>
<c:forEach var="vo" items="${list_r_movie}">
	<div><img src="${vo.pic_url}" width="60"> <a href="reserve_info.do?idx=${vo.idx}">${vo.name}</a>
	<button onclick="book(${vo.idx})">예매하기</button></div>
</c:forEach>
<c:set var="q" value="${empty sessionScope.loca ? '' : '&loca=' += sessionScope.loca}"/>
<p>
	<a href="reserve.do?next=1&r_pageTotal=${r_pageTotal}${q}">◀</a>
	<c:forEach var="i" begin="${r_pageFirst}" end="${r_pageLast}">
		<c:choose>
			<c:when test="${i == r_page}"><b>${i}</b></c:when>
			<c:otherwise><a href="reserve.do?r_page=${i}&r_pageTotal=${r_pageTotal}${q}">${i}</a></c:otherwise>
		</c:choose>
	</c:forEach>
	<a href="reserve.do?next=2&r_pageTotal=${r_pageTotal}${q}">▶</a>
</p>
<form id="login_box" style="display:none" onsubmit="return dialogLogin(this)">
	예매하려면 로그인하세요: 아이디 <input name="id"> 비밀번호 <input type="password" name="pwd"> <input type="submit" value="로그인">
</form>
<script>
function res(url, then) {	// the controller answers [{'res':...}]
	fetch(url).then(function(r) { return r.text(); })
		.then(function(t) { then(JSON.parse(t.trim().replace(/'/g, '"'))); });
}
function step(s) {
	if (s == 'n') document.getElementById('login_box').style.display = 'block';
	else location.href = s == 'yy' ? 'choiceTick.do' : 'reserve_loca.do?go=choiceTick.do';
}
function book(idx) {
	res('reserve_dialog_login_state.do?idx=' + idx, function(r) { step(r[0].res); });
}
function dialogLogin(f) {
	res('reserve_dialog_login.do?id=' + encodeURIComponent(f.id.value) + '&pwd=' + encodeURIComponent(f.pwd.value),
		function(r) { if (r[0].res == 'n') alert('아이디 또는 비밀번호가 틀렸습니다.'); else step(r[0].res); });
	return false;
}
</script>
</body></html>
