<%@ include file="/content/menu.jspf"%>
<h2>이벤트</h2>
<p>진행 중인 이벤트가 없습니다.</p>
<a href="community.do">커뮤니티</a>
</body></html>
